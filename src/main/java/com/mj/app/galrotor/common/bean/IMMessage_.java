/*
 * Describes the IMMessage entity to ObjectBox: its database name, entity id 2, seventeen property
 * descriptors, the cursor factory and the id getter, each returned by an override. Static fields
 * initialize from top to bottom, so the shared instance exists before the property descriptors
 * that take it. IMMessageCursor reads its property ids from these descriptors.
 */
package com.mj.app.galrotor.common.bean;

import h.a.d;
import h.a.i_2;
import h.a.k.b;
import h.a.k.c;

public final class IMMessage_ implements d<IMMessage> {
    public static final String __DB_NAME = "IMMessage";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "IMMessage";
    public static final Class<IMMessage> __ENTITY_CLASS = IMMessage.class;
    public static final b<IMMessage> __CURSOR_FACTORY = new
            IMMessageCursor.Factory();
    public static final IMMessageIdGetter __ID_GETTER =
            new IMMessageIdGetter();
    /**
     * Must stay above the property fields, which receive it while the class initializes; if it
     * were moved below them, they would get null.
     */
    public static final IMMessage_ __INSTANCE = new IMMessage_();

    /**
     * Only messageId takes the extra true argument and the repeated name, and it is the descriptor
     * used as __ID_PROPERTY. Down these declarations the second argument counts 0 to 16 and the
     * third counts 1 to 17.
     */
    public static final i_2<IMMessage> messageId = new i_2<>(__INSTANCE, 0, 1, Long.class, "messageId", true, "messageId");
    public static final i_2<IMMessage> uId = new i_2<>(__INSTANCE, 1, 2, String.class, "uId");
    public static final i_2<IMMessage> targetId = new i_2<>(__INSTANCE, 2, 3, String.class, "targetId");
    public static final i_2<IMMessage> conversationType= new i_2<>(__INSTANCE, 3, 4, int.class, "conversationType");
    public static final i_2<IMMessage> content= new i_2<>(__INSTANCE, 4, 5, String.class, "content");
    public static final i_2<IMMessage> objectName= new i_2<>(__INSTANCE, 5, 6, String.class, "objectName");
    public static final i_2<IMMessage> messageType= new i_2<>(__INSTANCE, 6, 7, int.class, "messageType");
    public static final i_2<IMMessage> sendId= new i_2<>(__INSTANCE, 7, 8, String.class, "sendId");
    public static final i_2<IMMessage> sendName= new i_2<>(__INSTANCE, 8, 9, String.class, "sendName");
    public static final i_2<IMMessage> sendHeadImg= new i_2<>(__INSTANCE, 9, 10, String.class, "sendHeadImg");
    public static final i_2<IMMessage> permission= new i_2<>(__INSTANCE, 10, 11, int.class, "permission");
    public static final i_2<IMMessage> extra= new i_2<>(__INSTANCE, 11, 12, String.class, "extra");
    public static final i_2<IMMessage> sentTime= new i_2<>(__INSTANCE, 12, 13, Long.class, "sentTime");
    public static final i_2<IMMessage> direction= new i_2<>(__INSTANCE, 13, 14, Boolean.class, "direction");
    public static final i_2<IMMessage> isRead = new i_2<>(__INSTANCE, 14, 15, Boolean.class, "isRead");
    public static final i_2<IMMessage> status = new i_2<>(__INSTANCE, 15, 16, Integer.class, "status");
    public static final i_2<IMMessage> cache = new i_2<>(__INSTANCE, 16, 17, String.class, "cache");

    /**
     * Lists the descriptors in declaration order, which matches the counting second argument of
     * each. getAllProperties returns this same array, so a change to its contents is seen by every
     * caller.
     */
    public static final i_2<IMMessage>[] __ALL_PROPERTIES = new i_2[]{
            messageId,
            uId,
            targetId,
            conversationType,
            content,
            objectName,
            messageType,
            sendId,
            sendName,
            sendHeadImg,
            permission,
            extra,
            sentTime,
            direction,
            isRead,status,cache};

    public static final i_2<IMMessage> __ID_PROPERTY = messageId;

    @Override
    public i_2<IMMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<IMMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public b<IMMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public c<IMMessage> getIdGetter() {
        return __ID_GETTER;
    }

    public i_2<IMMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Maps a null messageId to 0, so an entity that has not been stored yet reports id 0;
     * IMMessageCursor uses this getter through ID_GETTER.
     */
    public static final class IMMessageIdGetter implements c<IMMessage> {
        @Override
        public long getId(IMMessage object) {
            Long id = object.messageId;
            return id != null ? id : 0;
        }
    }
}
