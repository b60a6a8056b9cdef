/*
 * A static initializer fills two hash maps through register, one keyed by name and one by class,
 * and each overload of from reads one of them. Nothing adds entries after class loading, so later
 * calls only read. Lookups are exact and case-sensitive: from("listElement") gives
 * ListElement.class and from(ListElement.class) gives "listElement", but from("ListElement") gives
 * null.
 */
package com.zalrelin.messenger.communication.network;

import com.zalrelin.messenger.communication.network.responses.BooleanSetting;
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue;
import com.zalrelin.messenger.communication.network.responses.ListElement;
import com.zalrelin.messenger.communication.network.responses.PatientAccount;
import com.zalrelin.messenger.communication.network.responses.PatientOrganization;
import com.zalrelin.messenger.communication.network.responses.PaymentCard;
import com.zalrelin.messenger.communication.network.responses.ProviderAccount;
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization;
import com.zalrelin.messenger.communication.network.responses.SelectSetting;
import com.zalrelin.messenger.communication.network.responses.SelectableSettingValue;
import com.zalrelin.messenger.communication.network.responses.StringListSetting;
import com.zalrelin.messenger.communication.network.responses.StringListSettingValue;
import com.zalrelin.messenger.communication.network.responses.Text;

import java.util.HashMap;
import java.util.Map;

/**
 * Which response class stands for which type name the server sends (a GraphQL __typename, or the
 * "type" of a layout item), both ways. An unregistered name or class gives null.
 */
public final class JsonMapping {
    private static final Map<String, Class<?>> classes = new HashMap<>();
    private static final Map<Class<?>, String> names = new HashMap<>();

    static {
        register("ProviderAccount", ProviderAccount.class);
        register("PatientAccount", PatientAccount.class);
        register("ProviderOrganization", ProviderOrganization.class);
        register("PatientOrganization", PatientOrganization.class);
        register("PaymentCard", PaymentCard.class);
        register("BooleanSetting", BooleanSetting.class);
        register("SelectSetting", SelectSetting.class);
        register("StringListSetting", StringListSetting.class);
        register("BooleanSettingValue", BooleanSettingValue.class);
        register("SelectableSettingValue", SelectableSettingValue.class);
        register("StringListSettingValue", StringListSettingValue.class);
        // Layout item types are written in lower camel case, unlike the GraphQL type names above,
        // so a lookup must match that case.
        register("text", Text.class);
        register("listElement", ListElement.class);
    }

    private JsonMapping() {
    }

    /**
     * Both directions are written together so the two maps stay inverses of each other. A second
     * register under the same name or class would overwrite only the entry under that key and
     * leave the old entry in the other map.
     */
    private static void register(String name, Class<?> cls) {
        classes.put(name, cls);
        names.put(cls, name);
    }

    public static Class<?> from(String name) {
        return classes.get(name);
    }

    public static String from(Class<?> cls) {
        return names.get(cls);
    }
}
