/*
 * Immutable request value that carries a uuid, an entity ID and the entity info to apply; the
 * constructor sets each public field once.
 */
package com.zalrelin.messenger.communication.network.requests;

public class UpdateEntityInput {
    public final String uuid;
    public final String entityID;
    public final EntityInfoInput entityInfo;

    public UpdateEntityInput(String uuid, String entityID, EntityInfoInput entityInfo) {
        this.uuid = uuid;
        this.entityID = entityID;
        this.entityInfo = entityInfo;
    }
}
