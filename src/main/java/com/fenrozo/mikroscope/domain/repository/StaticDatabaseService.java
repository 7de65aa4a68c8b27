/*
 * Static queries over the session held by StaticDatabaseHelper, so
 * StaticDatabaseHelper.initializeInstance must have run first or every call throws
 * IllegalStateException. Each list getter builds a greenDAO query with a fixed sort order, and
 * sometimes a filter, and returns all matching rows at once. Single lookups go through load by
 * primary key. getTeamFigurines combines them by loading the figurine for each id a team holds.
 */
package com.fenrozo.mikroscope.domain.repository;

import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.staticdata.dao.AdditionnalEffectDao;
import com.fenrozo.mikroscope.staticdata.dao.ClassesDao;
import com.fenrozo.mikroscope.staticdata.dao.CollectionDao;
import com.fenrozo.mikroscope.staticdata.dao.EffectAreaDao;
import com.fenrozo.mikroscope.staticdata.dao.FigurineStaticDao;
import com.fenrozo.mikroscope.staticdata.dao.PowerDao;
import com.fenrozo.mikroscope.staticdata.dao.RewardDao;
import com.fenrozo.mikroscope.staticdata.dto.AdditionnalEffect;
import com.fenrozo.mikroscope.staticdata.dto.Classes;
import com.fenrozo.mikroscope.staticdata.dto.Collection;
import com.fenrozo.mikroscope.staticdata.dto.EffectArea;
import com.fenrozo.mikroscope.staticdata.dto.FigurineStatic;
import com.fenrozo.mikroscope.staticdata.dto.Power;
import com.fenrozo.mikroscope.staticdata.dto.Reward;

import java.util.ArrayList;
import java.util.List;

public class StaticDatabaseService {
    /*###    Shortcuts    ###*/
    public static String getFigurineName(Long id) {
        // load returns null for an id with no row, and then getLabel throws NullPointerException.
        return StaticDatabaseHelper.getInstance().mDaoSession.getFigurineStaticDao().load(id)
                .getLabel();
    }


    /*###    Getters    ###*/
    public static List<FigurineStatic> getAllFigurines() {
        // Mobs first, then ordered by name
        return StaticDatabaseHelper.getInstance()
                .mDaoSession.getFigurineStaticDao().queryBuilder()
                .orderDesc(FigurineStaticDao.Properties.IsMob)
                .orderAsc(FigurineStaticDao.Properties.Label)
                .list();
    }


    /**
     * Returns null when no row has this id, rather than throwing.
     */
    public static FigurineStatic getFigurine(long id) {
        return StaticDatabaseHelper.getInstance()
                .mDaoSession.getFigurineStaticDao().load(id);
    }

    /**
     * Loads each of the team's ids in turn, one query per id. The result keeps the team's order
     * and any duplicate ids, and an unknown id adds a null entry, so the list size always equals
     * the id count.
     */
    public static List<FigurineStatic> getTeamFigurines(Team team){
        List<FigurineStatic> figurines = new ArrayList<>();

        for (Long figId : team.getFigurineIdList()) {
            // longValue unboxes the id, so a null entry in the team's id list throws
            // NullPointerException here.
            figurines.add(getFigurine(figId.longValue()));
        }
        return figurines;
    }

    public static List<Classes> getAllClasses() {
        return StaticDatabaseHelper.getInstance().mDaoSession.getClassesDao()
                .queryBuilder().orderAsc(
                        ClassesDao.Properties.Label)
                .list();
    }

    public static List<Power> getAllPowers() {
        return StaticDatabaseHelper.getInstance().mDaoSession.getPowerDao()
                .queryBuilder().orderAsc(
                        PowerDao.Properties.Label)
                .list();
    }

    /**
     * Collections are sorted by their Order column rather than by label, so the stored order
     * decides the display sequence.
     */
    public static List<Collection> getAllCollections() {
        return StaticDatabaseHelper.getInstance().mDaoSession.getCollectionDao()
                .queryBuilder().orderAsc(
                        CollectionDao.Properties.Order)
                .list();
    }

    /**
     * Sorted by primary key rather than by label, so areas come back in ascending id order.
     */
    public static List<EffectArea> getAllEffectAreas() {
        return StaticDatabaseHelper.getInstance().mDaoSession.getEffectAreaDao()
                .queryBuilder().orderAsc(
                        EffectAreaDao.Properties.Id)
                .list();
    }

    public static List<AdditionnalEffect> getAllAdditionalEffects() {
        // Only effects whose Visible column equals 1 are returned; rows holding 0 or any other
        // value are dropped before sorting by label.
        return StaticDatabaseHelper.getInstance().mDaoSession.getAdditionnalEffectDao()
                .queryBuilder()
                .where(AdditionnalEffectDao.Properties.Visible.eq(1))
                .orderAsc(
                        AdditionnalEffectDao.Properties.Label)
                .list();
    }

    public static List<Reward> getAllRewards() {
        return StaticDatabaseHelper.getInstance().mDaoSession.getRewardDao()
                .queryBuilder().orderAsc(
                        RewardDao.Properties.Label)
                .list();
    }

}
