package com.zalrelin.messenger.communication.network;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.HttpCookie;

import timber.log.Timber;

/**
 * A cookie as the app's former cookie store kept it in the "cookieStore" preferences: the
 * Java-serialized form of this class, written as a hex string. CookieStoreMigrator reads them back
 * (decode) to hand them to the WebView's cookie manager.
 */
public class SerializableHttpCookie implements Serializable {
    private static final long serialVersionUID = 6374381323722046732L;

    private transient HttpCookie cookie;

    /** The cookie a stored hex string holds, or null when it can't be read. */
    public HttpCookie decode(String encodedCookie) {
        byte[] bytes = hexStringToByteArray(encodedCookie);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableHttpCookie) in.readObject()).cookie;
        } catch (IOException | ClassNotFoundException e) {
            Timber.d(e, "A stored cookie could not be read");
            return null;
        }
    }

    /** Reads the fields in the order the store wrote them. */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        cookie = new HttpCookie(name, value);
        cookie.setComment((String) in.readObject());
        cookie.setCommentURL((String) in.readObject());
        cookie.setDomain((String) in.readObject());
        cookie.setMaxAge(in.readLong());
        cookie.setPath((String) in.readObject());
        cookie.setPortlist((String) in.readObject());
        cookie.setVersion(in.readInt());
        cookie.setSecure(in.readBoolean());
        cookie.setDiscard(in.readBoolean());
        cookie.setHttpOnly(in.readBoolean());
    }

    /** "0a1B" gives the bytes 0x0a, 0x1b. */
    private static byte[] hexStringToByteArray(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) + Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return data;
    }
}
