/*
 * Holds the theme attribute id that ViewUtils.getThemeColorAttr resolves to a color.
 */
package app.viewutil;

public final class AttrResIds {

    public static final int themeColorAttr = 2130968896;
}
