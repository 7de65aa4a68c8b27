/*
 * Holds one DAO per local table (Figurine, Team, Match, Refresh, Log), all bound to one database.
 * The constructor clones each DAO's config from the caller's map and gives each clone an identity
 * scope of the requested type. It then builds the DAOs on those clones and registers them by
 * entity class, so the generic session methods can find the right DAO for any entity. clear
 * empties those per-session caches.
 */
package com.fenrozo.mikroscope.localdata.dao;

import android.database.sqlite.SQLiteDatabase;

import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Log;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Refresh;
import com.fenrozo.mikroscope.localdata.dto.Team;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig figurineConfig;
    private final DaoConfig teamConfig;
    private final DaoConfig matchConfig;
    private final DaoConfig refreshConfig;
    private final DaoConfig logConfig;

    private final FigurineDao figurineDao;
    private final TeamDao teamDao;
    private final MatchDao matchDao;
    private final RefreshDao refreshDao;
    private final LogDao logDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the shared template config. If
        // the map lacks any of the five DAO classes, get returns null and this line throws
        // NullPointerException.
        figurineConfig = daoConfigMap.get(FigurineDao.class).clone();
        figurineConfig.initIdentityScope(type);

        teamConfig = daoConfigMap.get(TeamDao.class).clone();
        teamConfig.initIdentityScope(type);

        matchConfig = daoConfigMap.get(MatchDao.class).clone();
        matchConfig.initIdentityScope(type);

        refreshConfig = daoConfigMap.get(RefreshDao.class).clone();
        refreshConfig.initIdentityScope(type);

        logConfig = daoConfigMap.get(LogDao.class).clone();
        logConfig.initIdentityScope(type);

        // DAOs must be built after their configs are cloned and scoped, because each DAO keeps the
        // config it receives.
        figurineDao = new FigurineDao(figurineConfig, this);
        teamDao = new TeamDao(teamConfig, this);
        matchDao = new MatchDao(matchConfig, this);
        refreshDao = new RefreshDao(refreshConfig, this);
        logDao = new LogDao(logConfig, this);

        // Registration maps each entity class to its DAO, so AbstractDaoSession can route insert,
        // load, update and delete calls by entity type.
        registerDao(Figurine.class, figurineDao);
        registerDao(Team.class, teamDao);
        registerDao(Match.class, matchDao);
        registerDao(Refresh.class, refreshDao);
        registerDao(Log.class, logDao);
    }
    
    /**
     * Drops every cached entity from all five tables, so later loads build new objects from the
     * database. Stored rows are not touched.
     */
    public void clear() {
        figurineConfig.getIdentityScope().clear();
        teamConfig.getIdentityScope().clear();
        matchConfig.getIdentityScope().clear();
        refreshConfig.getIdentityScope().clear();
        logConfig.getIdentityScope().clear();
    }

    public FigurineDao getFigurineDao() {
        return figurineDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public MatchDao getMatchDao() {
        return matchDao;
    }

    public RefreshDao getRefreshDao() {
        return refreshDao;
    }

    public LogDao getLogDao() {
        return logDao;
    }

}
