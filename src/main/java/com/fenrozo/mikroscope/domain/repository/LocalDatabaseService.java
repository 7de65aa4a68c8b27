/*
 * Static data-access layer over the shared greenDAO session for figurines, teams, matches, refresh
 * markers and logs. Adds and updates stamp `updatedAt` and mark the row unsynched. Deletes only
 * set `isDeleted` and go through the update path. Most reads are limited to the connected user's
 * id and skip deleted rows, with "AndDeleted" variants that keep them. A match points to its team
 * two ways: `localTeamId` is the team's row id, and `teamId` is the team's `syncId`.
 * `setMissingMatchTeamId` and `updateMatch` fill whichever is missing from the other. Refresh rows
 * record the last success or error per entity class and user.
 */
package com.fenrozo.mikroscope.domain.repository;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.fenrozo.dto.ISyncEntity;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.exception.NotConnectedException;
import com.fenrozo.mikroscope.localdata.dao.FigurineDao;
import com.fenrozo.mikroscope.localdata.dao.LogDao;
import com.fenrozo.mikroscope.localdata.dao.MatchDao;
import com.fenrozo.mikroscope.localdata.dao.RefreshDao;
import com.fenrozo.mikroscope.localdata.dao.TeamDao;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Refresh;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.date.DateHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class LocalDatabaseService {

  /**
   * When not connected this returns an empty string rather than throwing. Rows written then carry
   * that empty id, and reads made then match only those rows.
   */
  public static String getConnectedUserId() throws NotConnectedException {
    if (!CloudManager.getInstance().isConnected())
      return "";
    return CloudManager.getInstance().getConnectedUser().getUserId();
  }

  /**
   * Each clear removes every row of its table for all users.
   */
  public static void clearFigurineTable() throws SQLException {
    FigurineDao figDao = (FigurineDao) LocalDatabaseHelper.getDao().getDao(Figurine.class);
    figDao.deleteAll();
  }

  public static void clearTeamTable() throws SQLException {
    TeamDao teamDao = (TeamDao) LocalDatabaseHelper.getDao().getDao(Team.class);
    teamDao.deleteAll();
  }

  public static void clearMatchTable() throws SQLException {
    MatchDao matchDao = (MatchDao) LocalDatabaseHelper.getDao().getDao(Match.class);
    matchDao.deleteAll();
  }

  public static void clearRefreshTable() throws SQLException {
    RefreshDao refreshDao = (RefreshDao) LocalDatabaseHelper.getDao().getDao(Refresh.class);
    refreshDao.deleteAll();
  }

  ///////////////////////////
  // FIGURINE DETAIL Methods
  ///////////////////////////

  public static void addFigurineDetail(Figurine figurineDetail) throws SQLException, NotConnectedException {
    // Only `updatedAt` is stamped here; `createdAt`, which the reads sort by, is left as the
    // caller set it.
    figurineDetail.setUpdatedAt(new Date(System.currentTimeMillis()));
    figurineDetail.setUserId(getConnectedUserId());
    figurineDetail.setIsSynched(false);
    LocalDatabaseHelper.getDao().getFigurineDao().insert(figurineDetail);
  }

  public static void updateFigurineDetail(Figurine figurineDetail) throws SQLException {
    figurineDetail.setUpdatedAt(new Date(System.currentTimeMillis()));
    figurineDetail.setIsSynched(false);
    LocalDatabaseHelper.getDao().getFigurineDao().update(figurineDetail);
  }

  public static void deleteFigurineDetail(Figurine figurineDetail) throws SQLException {
    // A soft delete: the row stays, flagged and unsynched, and drops out of the reads that filter
    // on `IsDeleted`.
    figurineDetail.setIsDeleted(true);
    updateFigurineDetail(figurineDetail);
  }
  /**
   * Overloads differ only by `long` and `Long`. A primitive argument picks this primary-key load
   * of one row, while a boxed `Long` picks the list query on `FigurineId` below.
   */
  public static Figurine getFigurineDetail(long figurineDetailId) throws SQLException {
    return LocalDatabaseHelper.getDao().getFigurineDao().load(figurineDetailId);
  }

  public static List<Figurine> getFigurineDetail(Long figurineId) throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getFigurineDao().queryBuilder().where(
      FigurineDao.Properties.UserId.eq(LocalDatabaseService.getConnectedUserId()),
      FigurineDao.Properties.FigurineId.eq(figurineId),
      FigurineDao.Properties.IsDeleted.eq(false)
    ).orderAsc(FigurineDao.Properties.CreatedAt).list();
  }

  public static List<Figurine> getAllFigurineDetail() throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getFigurineDao().queryBuilder().where(
      FigurineDao.Properties.UserId.eq(LocalDatabaseService.getConnectedUserId()),
      FigurineDao.Properties.IsDeleted.eq(false)
    ).orderAsc(FigurineDao.Properties.CreatedAt).list();
  }

  public static List<Figurine> getAllFigurineDetailAndDeleted() throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getFigurineDao().queryBuilder().where(
      FigurineDao.Properties.UserId.eq(LocalDatabaseService.getConnectedUserId())
    ).orderAsc(FigurineDao.Properties.CreatedAt).list();
  }

  /**
   * Groups the user's live rows by `figurineId`. For example, rows with ids 5, 5 and 7 give {5:
   * [a, b], 7: [c]}, and each list keeps the query's `createdAt` order.
   */
  public static Map<Long, List<Figurine>> getAllFigurineDetailMap() throws SQLException, NotConnectedException {
    Map<Long, List<Figurine>> result = new HashMap<>();
    List<Figurine> figurines = getAllFigurineDetail();
    for (Figurine f : figurines){
      if(!result.containsKey(f.getFigurineId())){
        result.put(f.getFigurineId(), new ArrayList<Figurine>());
      }
      result.get(f.getFigurineId()).add(f);
    }

    return result;
  }

  ///////////////////////
  // TEAM DETAIL Methods
  ///////////////////////
  public static void addTeam(Team teamDetail) throws SQLException, NotConnectedException {
    teamDetail.setUpdatedAt(new Date(System.currentTimeMillis()));
    teamDetail.setUserId(getConnectedUserId());
    teamDetail.setIsSynched(false);
    LocalDatabaseHelper.getDao().getTeamDao().insert(teamDetail);
  }
  public static void updateTeam(Team teamDetail) throws SQLException {
    // A caller's copy without a `syncId` inherits the stored one, so an update never drops it.
    if (teamDetail.getSyncId() == null){
      Team prevTeam = getTeam(teamDetail.getId());
      if(prevTeam.getSyncId() != null){
        teamDetail.setSyncId(prevTeam.getSyncId());
      }
    }
    teamDetail.setUpdatedAt(new Date(System.currentTimeMillis()));
    teamDetail.setIsSynched(false);
    LocalDatabaseHelper.getDao().getTeamDao().update(teamDetail);
  }
  public static void deleteTeam(Team teamDetail) throws SQLException {
    teamDetail.setIsDeleted(true);
    updateTeam(teamDetail);
  }

  /**
   * Sorted by label, while the "AndDeleted" variant sorts by creation time.
   */
  public static List<Team> getAllTeam() throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getTeamDao().queryBuilder()
      .where(TeamDao.Properties.UserId.eq(LocalDatabaseService.getConnectedUserId()),
        TeamDao.Properties.IsDeleted.eq(false))
      .orderAsc(TeamDao.Properties.Label)
      .list();
  }

  public static List<Team> getAllTeamAndDeleted() throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getTeamDao().queryBuilder()
      .where(TeamDao.Properties.UserId.eq(LocalDatabaseService.getConnectedUserId()))
      .orderAsc(TeamDao.Properties.CreatedAt)
      .list();
  }

  public static Team getTeam(long teamDetailId) throws SQLException {
    return LocalDatabaseHelper.getDao().getTeamDao().load(teamDetailId);
  }

  /**
   * Not limited to the connected user; the match must be one row at most.
   */
  public static Team getTeamBySyncId(String syncId) throws SQLException {
    return LocalDatabaseHelper.getDao().getTeamDao().queryBuilder()
      .where(TeamDao.Properties.SyncId.eq(syncId)).unique();
  }

  /**
   * Returns null when no team has this Dropbox id.
   */
  public static Team getTeamByDropboxId(String dropboxId) throws SQLException {
    return LocalDatabaseHelper.getDao().getTeamDao().queryBuilder()
      .where(TeamDao.Properties.DropboxId.eq(dropboxId)).unique();
  }

  /////////////////////////////////
  // MATCH DETAIL Methods
  /////////////////////////////////

  public static void addMatch(Match matchDetail) throws SQLException, NotConnectedException {
    matchDetail.setUpdatedAt(new Date(System.currentTimeMillis()));
    matchDetail.setUserId(getConnectedUserId());
    matchDetail.setIsSynched(false);
    LocalDatabaseHelper.getDao().getMatchDao().insert(matchDetail);
  }

  /**
   * Runs on the caller's thread and returns an already-complete task; errors are set on the task
   * and also rethrown.
   */
  public static Task<Void> updateTeamIdInMatch_Async() throws Exception {
    final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
    try {
      setMissingMatchTeamId();
      taskCompletionSource.setResult(null);
    } catch (Exception ex) {
      Timber.d(ex, "error in updateTeamIdInMatch");
      taskCompletionSource.setError(ex);
      throw ex;
    }
    return taskCompletionSource.getTask();

  }

  /**
   * First fills the local team id from the team's syncId, then fills the syncId from the local
   * team id. A match whose team is not stored locally yet is left for a later run, and the second
   * loop logs and skips each failing match.
   */
  public static void setMissingMatchTeamId() throws SQLException {
    List<Match> matchesWithoutLocalId = getAllMatchesWithoutTeamLocalId();
    Timber.d("Match to update with LocalId : %s", matchesWithoutLocalId.size());
    for (Match m : matchesWithoutLocalId) {
      // Only a match that already holds the team's `syncId` can be resolved to a local row here.
      if (m.getTeamId() != null){
        Team t = getTeamBySyncId(m.getTeamId());
        if (t == null) continue;
        m.setLocalTeamId(t.getId());
        updateMatch(m);
      } else{
        Timber.d("teamId is null for matchid : %s, do nothing", m.getSyncId());
      }
    }

    // Queried after the first loop has saved its changes. A match with neither id fails when its
    // null local id is unboxed for `getTeam`, and is logged and skipped.
    List<Match> matchesWithoutSyncId = getAllMatchesWithoutTeamSyncId();
    Timber.d("Match to update with SyncId : %s", matchesWithoutSyncId.size());
    for (Match m : matchesWithoutSyncId) {
      try {
        Team t = getTeam(m.getLocalTeamId());
        if (t.getSyncId() != null) {
          m.setTeamId(t.getSyncId());
        }
        // Saved even when the team still lacks a `syncId`, which refreshes `updatedAt` and marks
        // the match unsynched again.
        updateMatch(m);
      } catch(Exception ex){
        Timber.d(ex, "Error while mapping Team and Match from SyncId");
      }
    }
  }

  public static void updateMatch(Match matchDetail) throws SQLException {
    // When `teamId` is null, `localTeamId` must be set, because it is unboxed for `getTeam(long)`.
    if(matchDetail.getTeamId() == null){
      Team team = getTeam(matchDetail.getLocalTeamId());
      if(team.getSyncId() != null){
        matchDetail.setTeamId(team.getSyncId());
      }
    }
    matchDetail.setUpdatedAt(new Date(System.currentTimeMillis()));
    matchDetail.setIsSynched(false);
    LocalDatabaseHelper.getDao().getMatchDao().update(matchDetail);
  }

  public static void deleteMatch(Match matchDetail) throws SQLException {
    matchDetail.setIsDeleted(true);
    updateMatch(matchDetail);
  }

  public static Match getMatch(Long matchDetailId) throws SQLException {
    return LocalDatabaseHelper.getDao().getMatchDao().load(matchDetailId);
  }

  /**
   * Not limited to a user and includes deleted matches.
   */
  public static List<Match> getAllMatchesWithoutTeamSyncId() throws SQLException {
    return LocalDatabaseHelper.getDao().getMatchDao().queryBuilder()
      .where(MatchDao.Properties.TeamId.isNull()).list();
  }
  /**
   * Also unfiltered by user or deletion.
   */
  public static List<Match> getAllMatchesWithoutTeamLocalId() throws SQLException {
    return LocalDatabaseHelper.getDao().getMatchDao().queryBuilder()
      .where(MatchDao.Properties.LocalTeamId.isNull()).list();
  }

  /**
   * Matches by the team's local row id, not its `syncId`.
   */
  public static List<Match> getAllMatches(Team team) throws SQLException {
    return LocalDatabaseHelper.getDao().getMatchDao().queryBuilder()
      .where(MatchDao.Properties.IsDeleted.eq(false),
        MatchDao.Properties.LocalTeamId.eq(team.getId()))
      .list();
  }

  /**
   * Unlike the team-based query above, this one is limited to the connected user.
   */
  public static List<Match> getAllMatches() throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getMatchDao().queryBuilder()
      .where(MatchDao.Properties.IsDeleted.eq(false),
        MatchDao.Properties.UserId.eq(getConnectedUserId()))
      .list();
  }

  public static List<Match> getAllMatchesAndDeleted() throws SQLException, NotConnectedException {
    return LocalDatabaseHelper.getDao().getMatchDao().queryBuilder()
      .where(MatchDao.Properties.UserId.eq(getConnectedUserId()))
      .list();
  }

  ///////////////////////
  // REFRESH DETAIL Methods
  ///////////////////////

  public <E extends ISyncEntity> void updateLastSucess(Class<E> myClass, Date refreshFrom) throws Exception {
    // Unlike the rest of this class, this is an instance method. Rows are keyed by class simple
    // name and user id, for example `Team.class` gives the table "Team", so each pair has one
    // marker.
    Refresh refr = getRefresh(myClass.getSimpleName(), getConnectedUserId());
    if(refr == null){
      refr = new Refresh();
      refr.setLastRefresh(refreshFrom);
      refr.setTable(myClass.getSimpleName());
      refr.setUserId(getConnectedUserId());
      LocalDatabaseHelper.getDao().getRefreshDao().insert(refr);
    } else{
      refr.setLastRefresh(refreshFrom);
      LocalDatabaseHelper.getDao().getRefreshDao().update(refr);
    }
  }

  /**
   * When the first record for a pair is an error, the new row has no last refresh set.
   * `getLastSuccessRefresh` then returns that row's unset value, not the fallback date.
   */
  public <E extends ISyncEntity> void updateLastError(Class<E> myClass, Date refreshFrom, String errorDesc) throws Exception {
    Refresh refr = getRefresh(myClass.getSimpleName(), getConnectedUserId());
    if(refr == null){
      refr = new Refresh();
      refr.setLastError(refreshFrom);
      refr.setLastErrorDesc(errorDesc);
      refr.setUserId(getConnectedUserId());
      refr.setTable(myClass.getSimpleName());
      LocalDatabaseHelper.getDao().getRefreshDao().insert(refr);
    } else{
      refr.setLastError(refreshFrom);
      refr.setLastErrorDesc(errorDesc);
      LocalDatabaseHelper.getDao().getRefreshDao().update(refr);
    }
  }

  public static <E extends ISyncEntity> Date getLastSuccessRefresh(Class<E> myClass) throws Exception {
    Refresh refr = getRefresh(myClass.getSimpleName(), getConnectedUserId());
    if(refr == null){
      // Used only when no row exists for this class and user, so a first refresh gets a fixed
      // early start date.
      return DateHelper.createDate(2000, 1, 1);
    } else{
      return refr.getLastRefresh();
    }
  }

  /**
   * `unique()` gives null when no row matches, which the callers above treat as "no marker yet".
   */
  private static Refresh getRefresh(final String table, final String userId){
    return LocalDatabaseHelper.getDao().getRefreshDao().queryBuilder()
      .where(RefreshDao.Properties.Table.eq( table), RefreshDao.Properties.UserId.eq( userId)).unique();
  }

 ///////////////////////
 // LOG DETAIL Methods
 ///////////////////////

 public static List<com.fenrozo.mikroscope.localdata.dto.Log> getAllLogs() {
   // Logs are not tied to a user; all of them are returned, newest first.
   return LocalDatabaseHelper.getDao().getLogDao().queryBuilder().orderDesc(LogDao.Properties.Date).list();
 }

 public static void insertLog(String function, String message){
   Timber.d("Insert log : %s - %s", function, message);
   com.fenrozo.mikroscope.localdata.dto.Log log = new com.fenrozo.mikroscope.localdata.dto.Log();
   // Stamped with the current time at insert, which sets the order `getAllLogs` uses.
   log.setDate(new Date());
   log.setFunction(function);
   log.setMessage(message);
   LocalDatabaseHelper.getDao().getLogDao().insert(log);
 }
}
