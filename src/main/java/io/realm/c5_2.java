/*
 * Accessor contract for a Realm model with string entityId and name fields and an Avatar.
 */
package io.realm;

import com.zalrelin.messenger.conversation.Avatar;

public interface c5_2 {
    String realmGet$entityId();
    void realmSet$entityId(String str);
    String realmGet$name();
    void realmSet$name(String str);
    Avatar realmGet$avatar();
    void realmSet$avatar(Avatar avatar);
}
