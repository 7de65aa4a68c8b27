/*
 * Synchronizes one entity type (Figurine, Team or Match) for one user, in both directions, between
 * the local greenDAO database and the remote API. sync reads the type's last refresh date, pulls
 * remote changes since then in pages of 100 and loads local rows not marked synched. It sorts them
 * into one map to write locally, keyed by syncId, and one map to push, keyed by local id. It
 * passes both maps to the optional callback, writes each side and returns the newest updatedAt
 * seen. Each helper picks the API call or DAO column by class and rejects any other class.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.fenrozo.dto.ISyncEntity;
import com.fenrozo.dto.core.PathDate;
import com.fenrozo.mikroscope.cloud.CloudManager;
import com.fenrozo.mikroscope.cloud.MikrocloudApiManager;
import com.fenrozo.mikroscope.cloud.exception.APIErrorParser;
import com.fenrozo.mikroscope.cloud.exception.NoNetworkException;
import com.fenrozo.mikroscope.cloud.exception.NotConnectedException;
import com.fenrozo.mikroscope.cloud.exception.NotExpectedEntityException;
import com.fenrozo.mikroscope.cloud.exception.NotInBackgroundException;
import com.fenrozo.mikroscope.cloud.exception.SyncException;
import com.fenrozo.mikroscope.localdata.dao.FigurineDao;
import com.fenrozo.mikroscope.localdata.dao.MatchDao;
import com.fenrozo.mikroscope.localdata.dao.RefreshDao;
import com.fenrozo.mikroscope.localdata.dao.TeamDao;
import com.fenrozo.mikroscope.localdata.dto.Figurine;
import com.fenrozo.mikroscope.localdata.dto.Match;
import com.fenrozo.mikroscope.localdata.dto.Refresh;
import com.fenrozo.mikroscope.localdata.dto.Team;
import com.fenrozo.mikroscope.service.network.NetworkTools;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public final class RemoteSync {

     /**
      * Dispatches on the requested class. Only Figurine is paged inline; Team and Match use the
      * helpers below, which page the same way.
      */
     private static <E extends ISyncEntity> List<E> fetchRemoteEntities(Class<E> clazz, String userId, Date lastSyncDate) throws Exception  {
        List<E> entities;
        if (clazz.equals(Figurine.class)) {
            List<E> newArr = new ArrayList<E>();
            int received = 0;
            List<E> fetchedData;
            // repeat the request while a full batch of 100 items is returned
            do {
                // Each pass skips the items already received. The loop ends when a response holds
                // fewer than 100 items (the server's page size).
                Response<List<Figurine>> response =
                        MikrocloudApiManager.getApiInterface().getFigurines(userId, new PathDate(lastSyncDate), null, (long) newArr.size()).execute();
                // Any non-success HTTP response is turned into an exception by APIErrorParser, and
                // that exception ends the whole sync.
                if (!response.isSuccess()) throw APIErrorParser.parseAPIError(response);
                // The double cast is unchecked. It holds only because clazz was matched to
                // Figurine above.
                fetchedData = (List<E>) (List<?>) response.body();
                newArr.addAll(fetchedData);
                received = fetchedData.size();
            } while (received == 100);
            entities = newArr;
        }
        else if (clazz.equals(Team.class)) entities = fetchTeams(userId, lastSyncDate);
        else if (clazz.equals(Match.class)) entities = fetchMatches(userId, lastSyncDate);

        else throw new NotExpectedEntityException("invalid class : "+ clazz.getSimpleName());

        return entities;
    }
    /**
     * Pages by offset, passing the number of items already collected. For example, 250 remote
     * teams give requests at offsets 0, 100 and 200, returning 100, 100 and 50 items. With exactly
     * 200 teams, a third request at offset 200 returns 0 items and ends the loop.
     */
    private static <E extends ISyncEntity> List<E> fetchTeams(String userId, Date lastSyncDate)  throws Exception {
        List<E> newArr = new ArrayList<E>();
        int received = 0;
        List<E> fetchedData;
        do {
            Response<List<Team>> response =
                    MikrocloudApiManager.getApiInterface().getTeams(userId, new PathDate(lastSyncDate), null, (long) newArr.size()).execute();
            if (!response.isSuccess()) throw APIErrorParser.parseAPIError(response);
            fetchedData = (List<E>) (List<?>) response.body();
            newArr.addAll(fetchedData);
            received = fetchedData.size();
        } while (received == 100);
        return newArr;
    }
    private static <E extends ISyncEntity> List<E> fetchMatches(String userId, Date lastSyncDate)  throws Exception {
        List<E> newArr = new ArrayList<E>();
        int received = 0;
        List<E> fetchedData;
        do {
            Response<List<Match>> response =
                    MikrocloudApiManager.getApiInterface().getMatches(userId, new PathDate(lastSyncDate), null, (long) newArr.size(), null).execute();
            if (!response.isSuccess()) throw APIErrorParser.parseAPIError(response);
            fetchedData = (List<E>) (List<?>) response.body();
            newArr.addAll(fetchedData);
            received = fetchedData.size();
        } while (received == 100);
        return newArr;
    }

    /**
     * Runs under the class lock, so two calls to sync never run at once, even for different types.
     * The three checks before the try throw their own exceptions, which are not wrapped in
     * SyncException. The main-looper check is needed because every API call below uses the
     * blocking execute(). The result is the previous sync date moved forward to the latest
     * updatedAt among saved objects.
     */
    public static synchronized  <E extends ISyncEntity> Date sync(Context context, Class<E> clazz, String userId, AbstractDaoSession session, CloudManager.SyncCallback<E> callback)  throws Exception {

        Timber.d("////////////////////////////      START SYNC      ////////////////////////////");
        if(!NetworkTools.isNetworkAvailable(context))
            throw new NoNetworkException("No network");

        if(!CloudManager.getInstance().isConnected())
            throw new NotConnectedException("User not connected");

        if (Looper.myLooper() == Looper.getMainLooper()) throw new NotInBackgroundException("this function need to run in background");

        Date newestUpdatedSyncDate;
        try {

            Map<String, E> toCreateLocally = new HashMap<>();
            Map<Long, E> toCreateRemotely = new HashMap<>();

            // Get last sync Date
            RefreshDao refreshDao = (RefreshDao) session.getDao(Refresh.class);
            // The last refresh is looked up by the class's simple name and the user id, so each
            // type and user keeps its own date.
            Date lastSyncDate = Refresh.findLastRefresh(refreshDao,  clazz.getSimpleName(), userId);
            // The returned date starts here and only moves forward in the two save loops below.
            newestUpdatedSyncDate = lastSyncDate;

            // Get Dao
            AbstractDao<E, Long> dao = (AbstractDao<E, Long>) session.getDao(clazz);

            Timber.d("   Synching for [%s]", clazz.getSimpleName());
            Timber.d("   UserId [%s] ", userId);
            Timber.d("   LastSyncDate [%s]", lastSyncDate);

            // Get remote Entities List
            List<E> remoteEntityList = fetchRemoteEntities(clazz, userId, lastSyncDate);

            // Get local Entities List
            QueryBuilder<E> queryLocalObjects = dao.queryBuilder();

            // get UserId property
            Property userIdClassProporty = getUserIdProperty(clazz);

            Property isSyncProp;
            if (clazz.equals(Figurine.class)) {
                isSyncProp = FigurineDao.Properties.IsSynched;
            }
            else if (clazz.equals(Team.class)) {
                isSyncProp = TeamDao.Properties.IsSynched;
            }
            else if (clazz.equals(Match.class)) {
                isSyncProp = MatchDao.Properties.IsSynched;
            }
            else throw new NotExpectedEntityException("invalid class : "+ clazz.getSimpleName());

            Property updatedAtClassProporty;
            if (clazz.equals(Figurine.class)) {
                updatedAtClassProporty = FigurineDao.Properties.UpdatedAt;
            }
            else if (clazz.equals(Team.class)) {
                updatedAtClassProporty = TeamDao.Properties.UpdatedAt;
            }
            else if (clazz.equals(Match.class)) {
                updatedAtClassProporty = MatchDao.Properties.UpdatedAt;
            }
            else throw new NotExpectedEntityException("invalid class : "+ clazz.getSimpleName());

            // Reads only this user's rows with IsSynched false. Rows saved by this method are
            // marked synched, so this list holds the user's rows that no sync has marked.
            queryLocalObjects.where(userIdClassProporty.eq(userId), isSyncProp.eq(false));

            List<E> localEntityList = queryLocalObjects.list();

            Timber.d("   Number of modified remote item : %s ", remoteEntityList.size());
            Timber.d("   Number of modified local item : %s ", localEntityList.size());

            // convert local Entity List in map with localId key
            Map<Long, E> localEntityMap = new HashMap<>(localEntityList.size());
            for(E entity : localEntityList){
                // Keyed by local id. The map is later scanned by syncId in findBySyncId and walked
                // again for the push side.
                localEntityMap.put(entity.getId(), entity);
            }

            // convert remote Entity List in map with syncId key
            Map<String, E> remoteEntityMap = new HashMap<>(remoteEntityList.size());
            for(E entity : remoteEntityList){
                // If two remote items share a syncId, the later one in the fetched list replaces
                // the earlier one.
                remoteEntityMap.put(entity.getSyncId(), entity);
            }

            // For each remote object
            for (Entry<String, E> syncIdWithRemoteObjet : remoteEntityMap.entrySet()) {

                Timber.d("   For remote Object   --   %s   -- ", syncIdWithRemoteObjet.getKey());
                String keyRemote = syncIdWithRemoteObjet.getKey();
                E objectRemote = syncIdWithRemoteObjet.getValue();


                // get object locally
                QueryBuilder<E> queryGetLocalObjects = dao.queryBuilder();
                Property classProp = getUserIdProperty(clazz);
                Property isSyncIdProp;
                if (clazz.equals(Figurine.class)) {
                    isSyncIdProp = FigurineDao.Properties.SyncId;
                }
                else if (clazz.equals(Team.class)) {
                    isSyncIdProp = TeamDao.Properties.SyncId;
                }
                else if (clazz.equals(Match.class)) {
                    isSyncIdProp = MatchDao.Properties.SyncId;
                }
                else throw new NotExpectedEntityException("invalid class : "+ clazz.getSimpleName());

                // Looks up the local row for this syncId among all of the user's rows, synched or
                // not. unique() throws if more than one row matches, which aborts the sync.
                queryGetLocalObjects.where(classProp.eq(userId), isSyncIdProp.eq(keyRemote));

                E objectLocal = queryGetLocalObjects.unique();

                // not exist locally
                if(objectLocal == null){
                    Timber.d("     -> doesn't exist locally");
                    toCreateLocally.put(keyRemote, objectRemote);
                }
                else{
                    // Update with local id
                    objectRemote.setId(objectLocal.getId());

                    // need to be deleted locally
                    if (objectRemote.getIsDeleted()){
                        Timber.d("     -> need to delete locally");
                        toCreateLocally.put(keyRemote, objectRemote);
                    }
                    // modified locally and remotly
                    else if (findBySyncId(keyRemote, localEntityMap) != null) {

                        Timber.d("     -> modified both locally and remotely");

                        // A missing date counts as 0.
                        long lastupdateTimeLocal = objectLocal.getUpdatedAt() == null ? 0 : objectLocal.getUpdatedAt().getTime();
                        long lastupdateTimeRemote = objectRemote.getUpdatedAt() == null ? 0 : objectRemote.getUpdatedAt().getTime();

                        // The remote copy wins only when it is strictly newer. Local 1000 ms
                        // against remote 2000 ms queues the remote copy. Equal times, or a newer
                        // local version, queue nothing here; the local loop also skips this
                        // syncId, so the row stays unsynched.
                        if(lastupdateTimeRemote>lastupdateTimeLocal){
                            Timber.d("     -> the remote version is newer");
                            toCreateLocally.put(keyRemote, objectRemote);
                        }
                        else if(lastupdateTimeRemote<lastupdateTimeLocal) Timber.d("     -> the local version is newer : DO NOTHING FOR THE MOMENT");
                    }
                    // only modified remotly
                    else {
                        Timber.d("     -> only modified remotely");
                        // The local row has not changed since its last sync, so the remote version
                        // replaces it.
                        toCreateLocally.put(keyRemote, objectRemote);
                    }
                }
            }

            // For each local object
            for (Entry<Long, E> keyIndexWithLocalObjet : localEntityMap.entrySet()) {

                Timber.d("   For local Object   --   %s   -- ", keyIndexWithLocalObjet.getKey());
                Long keyIndexLocal = keyIndexWithLocalObjet.getKey();
                E objecLocal = keyIndexWithLocalObjet.getValue();
                String syncId = objecLocal.getSyncId();

                // Local Object new and not created on sever
                if (!objecLocal.existRemotely()) {
                    Timber.d("     -> sync_id is null, it's a new local object !");
                    toCreateRemotely.put(keyIndexLocal, objecLocal);
                    continue;
                }

                // The object is deleted locally
                else if (objecLocal.getIsDeleted()) {

                    // no need to delete remotely if not exist
                    if (!remoteEntityMap.containsKey(syncId)) {
                        Timber.d("     -> need to delete remotely");
                        toCreateRemotely.put(keyIndexLocal, objecLocal);
                        continue;
                    }
                }

                // Already settled in the remote loop, whichever side won.
                if (remoteEntityMap.containsKey(syncId)) {
                    Timber.d("     -> modified both remotely and locally, BUT ALREADY ADDED IN REMOTE_OBJECT_MAP COLLECTION");
                    // we keep remote Object
                }
                // modified only locally
                else {
                    Timber.d("     -> the local objects is newer");
                    // Changed only locally, so the local version is pushed as an update.
                    toCreateRemotely.put(keyIndexLocal, objecLocal);
                }
            }

            // if exist Callback
            if (callback != null) callback.beforeSync(toCreateLocally, toCreateRemotely);

            Timber.d("   Number of item to save locally : %s", toCreateLocally.size());
            Timber.d("   Number of item to save remotely : %s", toCreateRemotely.size());

            // Save Locally
            for (Entry<String, E> entryRemote : toCreateLocally.entrySet()) {

                E remote = entryRemote.getValue();

                // if exist Callback
                if (callback != null) callback.onSaveLocally(remote);

                Timber.d("   Update local object from remote object : %s", remote.getSyncId());
                // Marked synched before saving so that the row is left out of the next run's local
                // query.
                remote.setIsSynched(true);

                // updtate in local DB
                if (remote.existLocally()) dao.update(remote);
                else dao.insert(remote);

                // update newestUpdatedSyncDate
                if(remote.getUpdatedAt() != null && remote.getUpdatedAt().getTime() > newestUpdatedSyncDate.getTime()){
                    newestUpdatedSyncDate = remote.getUpdatedAt();
                    Timber.d("   Change Sync Date : %s (%s)  -- %s (%s)",newestUpdatedSyncDate, newestUpdatedSyncDate.getTime(), remote.getUpdatedAt(), remote.getUpdatedAt().getTime());
                }
            }

            // Save Remotely
            for (Entry<Long, E> entrySyncLocal : toCreateRemotely.entrySet()) {
                E local = entrySyncLocal.getValue();

                // if exist Callback
                if (callback != null) callback.onSaveRemotely(local);

                Timber.d("   Update remote object with local object : %s", local.existRemotely()?local.getSyncId():"New object !");

                E result;

                // Update remote Object
                if(local.existRemotely()){

                    Call<E> call;
                    if (local.getClass().equals(Figurine.class)) {
                        call = (Call<E>) MikrocloudApiManager.getApiInterface().updateFigurine((Figurine) local);
                    } else if (local.getClass().equals(Team.class)) {
                        call = (Call<E>) MikrocloudApiManager.getApiInterface().updateTeam((Team) local);
                    } else if (local.getClass().equals(Match.class)) {
                        call = (Call<E>) MikrocloudApiManager.getApiInterface().updateMatch((Match) local);
                    } else throw new NotExpectedEntityException("invalid class : " + local.getClass().getSimpleName());
                    Response<E> response = call.execute();
                    if (!response.isSuccess()) throw APIErrorParser.parseAPIError(response);
                    result = response.body();
                }
                // Create new Object
                else{

                    Call<E> call;
                    if (local.getClass().equals(Figurine.class)) {
                        call = (Call<E>) MikrocloudApiManager.getApiInterface().insertFigurine((Figurine) local);
                    } else if (local.getClass().equals(Team.class)) {
                        call = (Call<E>) MikrocloudApiManager.getApiInterface().insertTeam((Team) local);
                    } else if (local.getClass().equals(Match.class)) {
                        call = (Call<E>) MikrocloudApiManager.getApiInterface().insertMatch((Match) local);
                    } else throw new NotExpectedEntityException("invalid class : " + local.getClass().getSimpleName());


                    Response<E> response = call.execute();
                    if (!response.isSuccess()) throw APIErrorParser.parseAPIError(response);
                    result = response.body();
                }
                // The copy returned by the server replaces the local row. It takes the local id so
                // dao.update targets the same row, even for objects just created remotely.
                result.setId(local.getId());
                result.setIsSynched(true);
                // For matches, the local team id is kept from the local object rather than taken
                // from the server's copy.
                if(local.getClass().equals(Match.class)) ((Match)result).setLocalTeamId(((Match)local).getLocalTeamId());

                dao.update(result);

                // update newestUpdatedSyncDate
                if(result.getUpdatedAt() != null && result.getUpdatedAt().getTime() > newestUpdatedSyncDate.getTime()){
                    newestUpdatedSyncDate = result.getUpdatedAt();
                    Timber.d("   Change Sync Date : %s (%s)  -- %s (%s)", newestUpdatedSyncDate, newestUpdatedSyncDate.getTime(), result.getUpdatedAt(), result.getUpdatedAt().getTime());
                }
            }

            // if exist Callback
            if (callback != null) callback.afterSync();
        }
        catch (Exception exception) {
            Timber.d(exception, "Synchronization failed");
            throw new SyncException("Synchronization failed", exception);
        }

        Timber.d("////////////////////////////      SYNC COMPLETED      ////////////////////////////");
        Timber.d("   New Last Sync Date : %s (%s)", newestUpdatedSyncDate, newestUpdatedSyncDate.getTime());

        return newestUpdatedSyncDate;
    }

    /**
     * Scans the values one by one. Entries with a null syncId are skipped, and null is returned
     * when nothing matches.
     */
    private static <E extends ISyncEntity> E findBySyncId(String key, Map<Long,E> entities){
        E match = null;
        for (Entry<Long, E> entry : entities.entrySet()) {
            if(entry.getValue().getSyncId() != null && entry.getValue().getSyncId().equals(key))
                return entry.getValue();

        }
        return match;
    }
    /**
     * Maps each supported class to its DAO's UserId column, which limits both local queries to one
     * user.
     */
    private static <E extends ISyncEntity>Property  getUserIdProperty(Class<E> clazz) throws Exception {
        // get UserId property
        Property userIdProperty;
        if (clazz.equals(Figurine.class)) {
            userIdProperty = FigurineDao.Properties.UserId;
        }
        else if (clazz.equals(Team.class)) {
            userIdProperty = TeamDao.Properties.UserId;
        }
        else if (clazz.equals(Match.class)) {
            userIdProperty = MatchDao.Properties.UserId;
        }
        else throw new NotExpectedEntityException("invalid class : "+ clazz.getSimpleName());

        return userIdProperty;
    }
}
