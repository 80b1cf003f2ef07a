/*
 * Builds the HaveReadBean DAO from the master's config and registers it, so generic session calls
 * on HaveReadBean reach it.
 */
package com.weltevia.greendao;

import com.weltevia.bean.HaveReadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session, in the form greenDAO's generator gives it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig haveReadBeanDaoConfig;

    private final HaveReadBeanDao haveReadBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope does not touch the config that other sessions
        // share.
        haveReadBeanDaoConfig = daoConfigMap.get(HaveReadBeanDao.class).clone();
        // The scope type decides whether loaded entities are cached per session.
        haveReadBeanDaoConfig.initIdentityScope(type);

        haveReadBeanDao = new HaveReadBeanDao(haveReadBeanDaoConfig, this);

        registerDao(HaveReadBean.class, haveReadBeanDao);
    }

    /**
     * The same DAO instance for the session's whole life.
     */
    public HaveReadBeanDao getHaveReadBeanDao() {
        return haveReadBeanDao;
    }
}
