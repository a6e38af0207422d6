/*
 * Draws the cast button from ThemeableMediaRouteActionProvider into a bitmap under native graphics
 * and checks that the ColorUtils tint appears only when the light-theme flag is set. ColorUtils
 * state is static, so each draw sets it before the provider is built.
 */
package core2.maz.com.core2.utills.customviews;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import core2.maz.com.core2.utills.ColorUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeableMediaRouteActionProviderTest {

    private static final int TINT = 0xFFFF0000;

    private IntStream draw(boolean lightColorTheme) {
        RuntimeEnvironment.getApplication().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // Runs async tasks inline so their work finishes before the button is drawn.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ColorUtils.setColorTheme(lightColorTheme, TINT);
        ThemeableMediaRouteActionProvider provider = new ThemeableMediaRouteActionProvider(
                RuntimeEnvironment.getApplication());
        // The button exists only after onCreateActionView, which the next assertSame checks.
        assertNull(provider.getMediaRouteButton());
        View button = provider.onCreateActionView();
        assertSame(button, provider.getMediaRouteButton());
        // Runs pending main-thread work before layout and drawing.
        ShadowLooper.idleMainLooper();
        // The layout size matches the 48x48 bitmap, so the button fills it.
        button.layout(0, 0, 48, 48);
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        int[] pixels = new int[48 * 48];
        bitmap.getPixels(pixels, 0, 48, 0, 0, 48, 48);
        return IntStream.of(pixels);
    }

    @Test
    public void tintsCastIconOnlyInLightColorTheme() {
        // TINT is opaque red, and an exact match shows the tint reached the drawn icon.
        assertTrue(draw(true).anyMatch(pixel -> pixel == TINT));
        // Fully transparent ARGB pixels are 0, so what is left is drawn content; being non-empty
        // proves the untinted icon still drew.
        int[] untinted = draw(false).filter(pixel -> pixel != 0).toArray();
        assertNotEquals(0, untinted.length);
        assertFalse(IntStream.of(untinted).anyMatch(pixel -> pixel == TINT));
    }
}
