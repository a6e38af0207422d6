/*
 * Keeps the app's colour theme in static fields shared by the whole process, so until
 * setColorTheme runs the getters return false and 0.
 */
package core2.maz.com.core2.utills;

public class ColorUtils {

    private static boolean lightColorTheme;
    private static int tintColor;

    /**
     * Called by the app once it knows its colour theme.
     */
    public static void setColorTheme(boolean lightColorTheme, int tintColor) {
        ColorUtils.lightColorTheme = lightColorTheme;
        ColorUtils.tintColor = tintColor;
    }

    public static boolean isLightColorTheme() {
        return lightColorTheme;
    }

    public static int getTintColor() {
        return tintColor;
    }
}
