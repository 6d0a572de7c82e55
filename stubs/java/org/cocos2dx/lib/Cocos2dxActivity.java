package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the game engine's activity (the engine is not rebuilt): it loads the game's
 * native library and shows a plain view where the engine would draw the game.
 */
public class Cocos2dxActivity extends Activity {
    // The engine shows or hides the system's navigation buttons with it; this view has none.
    public void setEnableVirtualButton(boolean value) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("riddles");
        setContentView(new FrameLayout(this));
    }
}
