// Stand-in for Realm's database: where a Realm lives and how it is opened. Realms opened with the same
// directory and name share their data; the data stays in memory for the life of the process.
package io.realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;
    private final byte[] encryptionKey;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.encryptionKey = builder.encryptionKey;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return name;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public byte[] getEncryptionKey() {
        return encryptionKey == null ? null : encryptionKey.clone();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    List<Object> getModules() {
        return modules;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration other = (RealmConfiguration) o;
        // Only path, encryption key and schema version are compared, unlike Realm's own equals,
        // which also compares other settings such as deleteRealmIfMigrationNeeded; two
        // configurations that differ only in those settings are equal here.
        return getPath().equals(other.getPath()) && Arrays.equals(encryptionKey, other.encryptionKey)
                && schemaVersion == other.schemaVersion;
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }

    @Override
    public String toString() {
        return "RealmConfiguration(" + getPath() + ", schemaVersion " + schemaVersion + ")";
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private byte[] encryptionKey;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;
        private final List<Object> modules = new ArrayList<>();

        /** Starts in the app's files folder; Realm.init(Context) must have run. */
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            // This stub rejects only a regular file; Realm's builder also creates a missing
            // directory and throws when it cannot be created or written to.
            if (directory.isFile()) {
                throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            }
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /** A 64-byte key, as Realm's encryption needs. */
        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            this.encryptionKey = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            // Any object is accepted here, while Realm's builder throws IllegalArgumentException
            // when a module's class lacks the @RealmModule annotation.
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
