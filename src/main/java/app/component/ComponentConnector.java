/*
 * Contract that lists names and sets up a given component in a given state, failing with
 * ComponentException.
 */
package app.component;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentConnector {

    List<String> getNames();

    void setupComponent(Context context, ComponentName componentName, int componentState)
            throws ComponentException;
}
