package com.privolor.business

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the backend stand-in and the
 * app, prints the texts of the first screen the app shows and writes a picture of it to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val run = AppRun().start()
        try {
            run.waitUntil { run.current !is RootActivity }
            println("Backend stand-in: ${run.backend.baseUrl()}")
            println("Screen: ${run.current.javaClass.simpleName}")
            run.texts().forEach { println("  $it") }
            run.screenshot(File("target/start-screen.png"))
            println("Picture: target/start-screen.png")
        } finally {
            run.stop()
        }
    }
}
