// Stand-in for Realm's database: the module of every model class (Realm's processor writes it for an app).
// The stand-in stores any RealmModel class, so a configuration keeps it only to report its modules.
package io.realm;

public class DefaultRealmModule {
}
