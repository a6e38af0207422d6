/*
 * Gives the cast button from this media route action provider a tinted remote-indicator drawable
 * when the app's light color theme is active. Both the creation hook and the getter pass the
 * button through one helper. The helper reads the external-route drawable from the MediaRouter
 * theme's button style, tints it with the app tint color, matches the button's current state and
 * installs it.
 */
package core2.maz.com.core2.utills.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import core2.maz.com.core2.utills.ColorUtils;

public class ThemeableMediaRouteActionProvider extends MediaRouteActionProvider {

    public ThemeableMediaRouteActionProvider(Context context) {
        super(context);
    }

    /**
     * Called when a media route button needs to be initialized.
     */
    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        MediaRouteButton mediaRouteButton = super.onCreateMediaRouteButton();
        colorWorkaroundForCastIcon(mediaRouteButton);
        return mediaRouteButton;

    }

    @Override
    public MediaRouteButton getMediaRouteButton() {
        MediaRouteButton mediaRouteButton = super.getMediaRouteButton();
        // The getter can return null, which the helper skips. Each call builds and installs a
        // fresh drawable.
        colorWorkaroundForCastIcon(mediaRouteButton);
        return mediaRouteButton;
    }


    // Tints the cast icon with the app's tint color when a light theme is active.
    private void colorWorkaroundForCastIcon(MediaRouteButton mediaRouteButton) {
        if (!ColorUtils.isLightColorTheme()) {
            return;
        }

        if (mediaRouteButton == null) {
            return;
        }

        ContextThemeWrapper mediaRouterThemeWrapper = new ContextThemeWrapper(
                getContext(), com.maz.combo210.R.style.Theme_MediaRouter);

        // Attributes are read through a wrapper themed with Theme_MediaRouter, not the plain
        // context, so the drawable comes from that theme's button style.
        TypedArray typedArray = mediaRouterThemeWrapper.obtainStyledAttributes(null, R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);

        Drawable drawable = typedArray.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
        typedArray.recycle();

        if (drawable != null) {
            DrawableCompat.setTint(drawable, ColorUtils.getTintColor());
            // Copying the drawable state keeps the new drawable in step with the button's current
            // state instead of its default look.
            drawable.setState(mediaRouteButton.getDrawableState());
            mediaRouteButton.setRemoteIndicatorDrawable(drawable);
        }
    }
}
