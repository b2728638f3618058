/*
 * Keeps user actions and per-session usage-time records in two ObjectBox boxes on the shared
 * store. Saving an action runs in an asynchronous transaction, which then queues a second
 * asynchronous transaction that stamps the current session's time record with an end time. The
 * current session's record is found by matching its key to the application's session id, ignoring
 * case. takeUserActions and pollUseTime return stored records and delete them from their box, and
 * restoreActions puts a list of actions back.
 */
package app.cache.sync;

import com.mj.app.galrotor.MarsApplication;
import com.mj.app.galrotor.common.bean.UserAction;
import com.mj.app.galrotor.common.bean.UserUseTime;
import com.mj.app.galrotor.common.bean.UserUseTime_;

import app.db.session.MarsBox;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder.StringOrder;

import java.util.List;

public class UserActionStore {

    public static final UserActionStore INSTANCE = new UserActionStore();

    public static UserActionStore getInstance(){
        return INSTANCE;
    }

    public final Box<UserAction> actionDao;
    public final Box<UserUseTime> useTimeDao;

    public UserActionStore(){
        actionDao = MarsBox.getInstance().getStore().boxFor(UserAction.class);
        useTimeDao = MarsBox.getInstance().getStore().boxFor(UserUseTime.class);
    }

    /**
     * Runs inside the block handed to runInTxAsync, then queues finishUseTimeAsync, so every saved
     * action also refreshes the session's end time.
     */
    private void storeAction(UserAction action){
        actionDao.put(action);
        finishUseTimeAsync();
    }

    private void finishUseTime(){
        // When no row matches the session id, this gets a new, unsaved UserUseTime, so the put
        // below inserts a row instead of updating one.
        UserUseTime time = getCurrentUseTime();
        time.setEndTime(System.currentTimeMillis());
        useTimeDao.put(time);
    }

    public List<UserAction> takeUserActions(){
        // An empty box gives an empty list and removes nothing; the returned objects stay usable
        // after their rows are deleted.
        List<UserAction> uas = actionDao.getAll();
        actionDao.remove(uas);
        return uas;
    }

    public UserUseTime getCurrentUseTime(){
        UserUseTime time = useTimeDao.query().equal(UserUseTime_.key, MarsApplication.Companion.getSessionId(), StringOrder.CASE_INSENSITIVE).build().findFirst();
        return time == null ? new UserUseTime() : time;
    }

    public UserUseTime pollUseTime() {
        // Takes one record from any session other than the current one and deletes it. It returns
        // null when only the current session's record exists, or when there are no records.
        UserUseTime time = useTimeDao.query().notEqual(UserUseTime_.key, MarsApplication.Companion.getSessionId(), StringOrder.CASE_INSENSITIVE).build().findFirst();
        if (time!=null) {
            useTimeDao.remove(time);
        }
        return time;
    }

    public void recordAction(UserAction.Action action, int operation, String key, String value){
        saveAction(new UserAction(action, operation, key, value));
    }

    public void saveAction(UserAction action){
        MarsBox.getInstance().getStore().runInTxAsync(() -> storeAction(action), null);
    }

    public void restoreActions(List<UserAction> uas){
        actionDao.put(uas);
    }


    public void saveUseTime(UserUseTime time){
        useTimeDao.put(time);
    }

    public void finishUseTimeAsync(){
        MarsBox.getInstance().getStore().runInTxAsync(UserActionStore.this::finishUseTime, null);
    }

}
