/*
 * Declares the seat selection calls. One loads seat data from a GetSeatDataReq and one sends a
 * GetSeatStatusReq, and each has its own view callback with a ChooseSeatModel bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.ChooseSeatModel;
import com.weltevia.net.req.GetSeatDataReq;
import com.weltevia.net.req.GetSeatStatusReq;

public interface ChooseSeatContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getSeatData(GetSeatDataReq seatReq);//获取座位信息
        void getSeatStatus(GetSeatStatusReq statusReq);//更新选择状态
    }

    interface IView extends IBaseView {
        /**
         * Views implement both SeatData and SeatStatus.
         */
        void SeatData(ChooseSeatModel.Bean seatBean);
        void SeatStatus(ChooseSeatModel.SeatStatusBean seatStatusBean);
    }
}
