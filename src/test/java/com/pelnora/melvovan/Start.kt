package com.pelnora.melvovan

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app from its launcher under Robolectric and leaves what
 * the first screen shows in target/first-screen.png and target/first-screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        AppLauncher.capture(AppLauncher.launch(), File("target/first-screen"))
    }
}
