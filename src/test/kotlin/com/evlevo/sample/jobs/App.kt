package com.evlevo.sample.jobs

import com.evlevo.example.ConsoleHost
import com.evlevo.stubs.BackendStub
import com.evlevo.stubs.ConsoleLocationController
import com.evlevo.stubs.UnpaidPurchasesController
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The app as the console host wires it, against the backend stand-in on a free loopback port.
 * [restart] builds a fresh host over the same stores and backend, as a relaunch does.
 */
class App(
    val server: BackendStub = BackendStub.start(port = 0),
    val dataDir: File = Files.createTempDirectory("app").toFile(),
) : AutoCloseable {
    val location = ConsoleLocationController()
    val purchases = UnpaidPurchasesController()
    private val output = ByteArrayOutputStream()
    val host = ConsoleHost("http://127.0.0.1:${server.port}", dataDir, location, purchases, PrintStream(output, true))

    /** What the views printed: renders, and the child screens shown and hidden. */
    val printed: String get() = synchronized(output) { output.toString() }

    init { host.start() }

    fun call(screen: String, method: String, vararg args: Any) = host.call(screen, method, args.map(Any::toString))

    @Suppress("UNCHECKED_CAST")
    fun <T> await(screen: String, test: (T) -> Boolean = { true }): T =
        host.awaitRender(screen) { it != null && it != Unit && runCatching { test(it as T) }.getOrDefault(false) } as T

    fun isLive(screen: String) = host.screens().any { it.startsWith("$screen:") }

    fun awaitGone(screen: String) = waitFor("$screen gone") { !isLive(screen) }

    /** Signs up from Landing and waits for Home. */
    fun signUp(email: String = "ann@example.com", password: String = "password123", name: String = "Ann", invite: String = "") {
        call("Landing", "openSignUp")
        call("SignUp", "didSubmitSignUp", name, email, password, invite)
        await<Any>("Home")
    }

    /** Waits, at most five seconds, until [test] holds. */
    fun waitFor(what: String, test: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!test()) { check(System.currentTimeMillis() < end) { "no $what" }; Thread.sleep(20) }
    }

    /** The device reports a fix, on the main thread as the console's `fix` does; false when updates are off. */
    fun fix(latitude: Double, longitude: Double) = runBlocking(Dispatchers.Main) { location.deliverFix(latitude, longitude) }

    /** The access and refresh tokens the app keeps in its secure store. */
    fun storedTokens(): Pair<String?, String?> = Properties().run {
        File(dataDir, "secure.properties").takeIf { it.exists() }?.inputStream()?.use(::load)
        getProperty("ribs.session.accessToken") to getProperty("ribs.session.refreshToken")
    }

    /** Sends [json] straight to the stand-in, as the app's user unless another [bearer] (or null) is given. */
    fun send(method: String, path: String, json: String = "", bearer: String? = storedTokens().first): HttpResponse<String> =
        HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}$path"))
                .method(method, if (json.isEmpty()) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(json))
                .header("Content-Type", "application/json")
                .apply { bearer?.let { header("Authorization", "Bearer $it") } }
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        )

    fun restart() = App(server, dataDir)

    override fun close() = server.stop()
}
