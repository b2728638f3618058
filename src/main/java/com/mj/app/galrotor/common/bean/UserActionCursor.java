/*
 * Writes UserAction objects into an ObjectBox store. UserAction_ supplies the property ids cached
 * in the static fields and refers to this cursor's Factory. put hands the fields to the native
 * store in two collect calls and copies the id returned by the second back into the object.
 */
package com.mj.app.galrotor.common.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserActionCursor extends Cursor<UserAction> {
    /**
     * Resolved once from UserAction_ when the class loads, so these match the ids in its Property
     * definitions.
     */
    private static final UserAction_.UserActionIdGetter ID_GETTER = UserAction_.__ID_GETTER;
    private static final int __ID_key = UserAction_.key.id;
    private static final int __ID_actionType = UserAction_.actionType.id;
    private static final int __ID_actionTime = UserAction_.actionTime.id;
    private static final int __ID_actionName = UserAction_.actionName.id;
    private static final int __ID_taskType = UserAction_.taskType.id;
    private static final int __ID_path = UserAction_.path.id;
    private static final int __ID_description = UserAction_.description.id;
    private static final int __ID_userId = UserAction_.userId.id;
    private static final int __ID_userName = UserAction_.userName.id;

    /**
     * Reached through UserAction_.__CURSOR_FACTORY so the store can open a cursor for this entity
     * inside a transaction.
     */
    public static final class Factory implements CursorFactory<UserAction> {
        @Override // io.objectbox.internal.CursorFactory
        public Cursor<UserAction> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new UserActionCursor(transaction, cursorHandle, boxStore);
        }
    }

    public UserActionCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, UserAction_.__INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(UserAction userAction) {
        return ID_GETTER.getId(userAction);
    }

    @Override // io.objectbox.Cursor
    public final long put(UserAction userAction) {
        String key = userAction.getKey();
        // A null string is passed with property id 0 instead of its real id, so it is not written
        // as a value.
        int keyPropertyId = key != null ? __ID_key : 0;
        String userId = userAction.getUserId();
        int userIdPropertyId = userId != null ? __ID_userId : 0;
        String userName = userAction.getUserName();
        int userNamePropertyId = userName != null ? __ID_userName : 0;
        String actionName = userAction.getActionName();
        // The first call carries the four string fields key, userId, userName and actionName with
        // no object id, and its result is not used.
        collect400000(this.cursor, 0L, 1, keyPropertyId, key, userIdPropertyId, userId, userNamePropertyId, userName, actionName != null ? __ID_actionName : 0, actionName);
        Long id = userAction.getId();
        String path = userAction.getPath();
        int pathPropertyId = path != null ? __ID_path : 0;
        String description = userAction.getDescription();
        int descriptionPropertyId = description != null ? __ID_description : 0;
        Long actionTime = userAction.getActionTime();
        // The second call finishes the object. A null id goes in as 0 so the store assigns a new
        // one, and the returned id is written back. actionType and taskType are primitive and
        // always written, while a null actionTime is skipped the same way as a null string.
        long collect313311 = collect313311(this.cursor, id != null ? id.longValue() : 0L, 2, pathPropertyId, path, descriptionPropertyId, description, 0, null, 0, null, actionTime != null ? __ID_actionTime : 0, actionTime != null ? actionTime.longValue() : 0L, __ID_actionType, userAction.getActionType(), __ID_taskType, userAction.getTaskType(), 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        userAction.setId(Long.valueOf(collect313311));
        return collect313311;
    }
}
