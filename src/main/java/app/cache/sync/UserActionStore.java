package app.cache.sync;

import com.mj.app.galrotor.MarsApplication;
import com.mj.app.galrotor.common.bean.UserAction;
import com.mj.app.galrotor.common.bean.UserUseTime;
import com.mj.app.galrotor.common.bean.UserUseTime_;

import app.db.session.MarsBox;

import g.a.c_2;

import java.util.List;

public class UserActionStore {

    /**
     * Built during class loading; the constructor reads MarsBox's store, so that store must be
     * available before this class is first used.
     */
    public static final UserActionStore INSTANCE = new UserActionStore();

    public static UserActionStore getInstance(){
        return INSTANCE;
    }

    public final c_2<UserAction> actionDao;
    public final c_2<UserUseTime> useTimeDao;

    public UserActionStore(){
        actionDao = MarsBox.getInstance().getStore().d(UserAction.class);
        useTimeDao = MarsBox.getInstance().getStore().d(UserUseTime.class);
    }

    /**
     * Runs inside the block handed to Y, then queues finishUseTimeAsync, so every saved action
     * also refreshes the session's end time.
     */
    private void storeAction(UserAction action){
        actionDao.m(action);
        finishUseTimeAsync();
    }

    private void finishUseTime(){
        UserUseTime time = getCurrentUseTime();
        time.setEndTime(System.currentTimeMillis());
        useTimeDao.m(time);
    }

    public List<UserAction> takeUserActions(){
        List<UserAction> uas = actionDao.g();
        actionDao.v();
        return uas;
    }

    public UserUseTime getCurrentUseTime(){
        UserUseTime time = useTimeDao.o().j(UserUseTime_.key, MarsApplication.Companion.getSessionId()).c().o();
        // Never null: with no row for the current session id, a fresh unsaved UserUseTime comes
        // back.
        return time == null ? new UserUseTime() : time;
    }

    public UserUseTime pollUseTime() {
        UserUseTime time = useTimeDao.o().F(UserUseTime_.key, MarsApplication.Companion.getSessionId()).c().o();
        if (time!=null) {
            useTimeDao.u(time);
        }
        // Null when the query finds no row.
        return time;
    }

    public void recordAction(UserAction.Action action, int operation, String key, String value){
        saveAction(new UserAction(action, operation, key, value));
    }

    public void saveAction(UserAction action){
        MarsBox.getInstance().getStore().Y(() -> storeAction(action), null);
    }

    public void restoreActions(List<UserAction> uas){
        actionDao.n(uas);
    }


    public void saveUseTime(UserUseTime time){
        useTimeDao.m(time);
    }

    public void finishUseTimeAsync(){
        MarsBox.getInstance().getStore().Y(UserActionStore.this::finishUseTime, null);
    }

}
