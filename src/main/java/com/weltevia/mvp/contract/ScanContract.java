/*
 * Declares two scan checks, ticket checking and passport code checking, which both take a
 * TicketCheckingReq. There is one TicketChecking view callback, which receives ScanModel.Bean.
 */
package com.weltevia.mvp.contract;

import com.weltevia.base.IBasePresenter;
import com.weltevia.base.IBaseView;
import com.weltevia.mvp.model.ScanModel;
import com.weltevia.net.req.TicketCheckingReq;

public interface ScanContract {

    interface IPresenter extends IBasePresenter<IView> {
        void getTicketChecking(TicketCheckingReq ticketCheckingReq);
        void checkPassportCode(TicketCheckingReq boardingPassReq);
    }

    interface IView extends IBaseView {
        void TicketChecking(ScanModel.Bean bean);
    }
}
