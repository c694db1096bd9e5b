package com.evlevo.example

import com.evlevo.Interactable
import com.evlevo.ViewControllable
import com.evlevo.sample.details.DetailsBuilder
import com.evlevo.sample.details.DetailsDependency
import com.evlevo.sample.details.DetailsInteractable
import com.evlevo.sample.details.DetailsListener
import com.evlevo.sample.details.DetailsRouting
import com.evlevo.sample.details.DetailsViewFactory
import com.evlevo.sample.navigation.AppNavigator
import com.evlevo.sample.portfolioprojection.PortfolioProjectionBuilder
import com.evlevo.sample.portfolioprojection.PortfolioProjectionDependency
import com.evlevo.sample.portfolioprojection.PortfolioProjectionInteractable
import com.evlevo.sample.portfolioprojection.PortfolioProjectionListener
import com.evlevo.sample.portfolioprojection.PortfolioProjectionRouting
import com.evlevo.sample.portfolioprojection.PortfolioProjectionViewFactory
import com.evlevo.sample.root.AppComponent
import com.evlevo.sample.root.RootBuilder
import com.evlevo.sample.root.RootViewFactory
import com.evlevo.sample.services.Item
import com.evlevo.sample.services.KeyValueStore
import com.evlevo.sample.services.LocationController
import com.evlevo.sample.services.PurchasesController
import com.evlevo.sample.services.SecureStore
import com.evlevo.stubs.ConsoleLocationController
import com.evlevo.stubs.UnpaidPurchasesController
import java.io.File
import java.io.PrintStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Properties
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Plays the platform's part for the sample module on a console: builds [AppComponent], launches
 * the root RIB and opens its flow. Every view and view factory is a [Proxy]; a view keeps its
 * delegate, records and prints what it renders and prints the child screens it shows and hides.
 * The live screens, named after their view interfaces (`LoginView` is `Login`), are reached
 * through [call]. All work runs on the main dispatcher; [call] returns once the delegate has.
 */
class ConsoleHost(
    private val apiBaseUrl: String,
    private val dataDir: File,
    private val locationController: LocationController,
    private val purchasesController: PurchasesController,
    private val out: PrintStream = System.out,
) {
    /** Screens no parent shows: Root, and the Details and PortfolioProjection the host opens. */
    private val roots = mutableListOf<Screen>()

    fun start() = onMain {
        val router = RootBuilder(
            AppComponent(
                rootViewFactory = factory(RootViewFactory::class.java, top = true) as RootViewFactory,
                keyValueStore = PropertiesStore(File(dataDir, "preferences.properties")),
                secureStore = PropertiesStore(File(dataDir, "secure.properties")),
                apiBaseUrl = apiBaseUrl,
                platform = "console",
                appVersion = "1.0-SNAPSHOT",
                buildNumber = "1",
                locationController = locationController,
                purchasesController = purchasesController,
            )
        ).build()
        router.launch()
        (router.interactable as AppNavigator).openRoot()
        Unit
    }

    /** Builds Details for [item] as its caller does; it is deactivated when it completes. */
    fun openDetails(item: Item) = onMain {
        lateinit var router: DetailsRouting
        router = DetailsBuilder(object : DetailsDependency {
            override val detailsViewFactory = factory(DetailsViewFactory::class.java, top = true) as DetailsViewFactory
        }).build(object : DetailsListener {
            override fun didCompleteDetails(interactor: DetailsInteractable) =
                close(router.interactable, router.viewControllable)
        }, item)
        router.interactable.activate()
    }

    /** Builds PortfolioProjection as its caller does; it is deactivated when it is cancelled. */
    fun openProjection() = onMain {
        lateinit var router: PortfolioProjectionRouting
        router = PortfolioProjectionBuilder(object : PortfolioProjectionDependency {
            override val portfolioProjectionViewFactory =
                factory(PortfolioProjectionViewFactory::class.java, top = true) as PortfolioProjectionViewFactory
        }).build(object : PortfolioProjectionListener {
            override fun didCancelPortfolioProjection(interactor: PortfolioProjectionInteractable) =
                close(router.interactable, router.viewControllable)
        })
        router.interactable.activate()
    }

    private fun close(interactable: Interactable, view: ViewControllable) {
        interactable.deactivate()
        val screen = Proxy.getInvocationHandler(view) as Screen
        roots -= screen
        out.println("[${screen.name}] closed")
    }

    /**
     * Calls [method] on the delegate of the live [screen], converting [args] to its parameter
     * types: String ("null" gives null), Int, Long, Double, Boolean. A method taking one form view
     * model (Login's, SignUp's) gets it built from [args] in its constructor's order; the
     * parameters left out keep their defaults.
     */
    fun call(screen: String, method: String, args: List<String> = emptyList()) = onMain {
        val target = find(screen) ?: error("no live screen $screen (see: screens)")
        val delegate = checkNotNull(target.delegate) { "$screen has no delegate" }
        val m = target.delegateType.methods.firstOrNull { it.name == method }
            ?: error("$screen has no $method; it has ${target.delegateType.methods.joinToString { it.name }}")
        val types = m.parameterTypes
        val values = if (types.size == 1 && types[0] !in ZERO) {
            arrayOf(form(types[0], args))
        } else {
            require(args.size == types.size) { "$method takes ${types.joinToString { it.simpleName }}" }
            Array(types.size) { value(types[it], args[it]) }
        }
        try {
            m.invoke(delegate, *values)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        Unit
    }

    /** The last view model [screen] rendered (Unit for a render without one); null when not live. */
    fun lastRender(screen: String): Any? = onMain { find(screen)?.lastRender }

    /** Waits until [screen] is live and its last render passes [test]; returns that render. */
    fun awaitRender(screen: String, timeoutMillis: Long = 5_000, test: (Any?) -> Boolean = { it != null }): Any? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            onMain { find(screen)?.let { it.lastRender to test(it.lastRender) } }
                ?.let { (render, passed) -> if (passed) return render }
            check(System.currentTimeMillis() < end) { "$screen: no such render in $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }

    /** The live screens, each with its delegate's methods. */
    fun screens(): List<String> = onMain {
        live().map { s ->
            s.name + ": " + s.delegateType.methods.joinToString { m ->
                m.name + m.parameterTypes.joinToString(prefix = "(", postfix = ")") { it.simpleName }
            }
        }
    }

    private fun live(): List<Screen> = roots.flatMap { it.live() }

    /** The most recently shown live screen of that name. */
    private fun find(screen: String): Screen? = live().lastOrNull { it.name == screen }

    /**
     * A factory method returns a new factory when its type names a `*ViewFactory`, else a new
     * view; the views a [top] factory creates are shown by no parent.
     */
    private fun factory(type: Class<*>, top: Boolean = false): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            val made = method.returnType
            when {
                method.declaringClass == Any::class.java -> objectMethod(self, method, args, type.simpleName)
                made.simpleName.endsWith("ViewFactory") -> factory(made)
                else -> Screen(made).also { if (top) roots += it }.proxy
            }
        }

    /** A view the module asked for: its delegate, its last render and the child screens it shows. */
    private inner class Screen(val type: Class<*>) : InvocationHandler {
        val name = type.simpleName.removeSuffix("View")
        val delegateType: Class<*> = type.getMethod("getDelegate").returnType
        val proxy: Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type), this)
        var delegate: Any? = null
        var lastRender: Any? = null
        private val children = LinkedHashMap<String, Screen>()

        fun live(): List<Screen> = listOf(this) + children.values.flatMap { it.live() }

        override fun invoke(self: Any, method: Method, args: Array<out Any?>?): Any? {
            val a = args.orEmpty()
            val slot = SLOT.matchEntire(method.name)
            when {
                method.declaringClass == Any::class.java -> return objectMethod(self, method, args, "${name}View")
                method.name == "getDelegate" -> return delegate
                method.name == "setDelegate" -> delegate = a[0]
                method.name.startsWith("render") -> {
                    lastRender = a.singleOrNull() ?: Unit
                    out.println("[$name] ${method.name} ${a.joinToString()}")
                }
                slot != null -> {
                    // A child slot is named by the method's noun and a key it may be given (addTab).
                    val (verb, noun) = slot.destructured
                    val keys = a.filterIsInstance<String>().joinToString("") { " $it" }
                    val child = a.firstNotNullOfOrNull { v -> v?.takeIf { Proxy.isProxyClass(it.javaClass) }?.let { Proxy.getInvocationHandler(it) as? Screen } }
                    if (verb == "show" || verb == "add") {
                        child?.let { children[noun + keys] = it }
                        out.println("[$name] ${method.name}$keys: ${child?.name} shown")
                    } else {
                        out.println("[$name] ${method.name}$keys: ${children.remove(noun + keys)?.name ?: "nothing"} gone")
                    }
                }
                else -> out.println("[$name] ${method.name}(${a.joinToString()})")
            }
            return null
        }
    }

    private fun objectMethod(self: Any, method: Method, args: Array<out Any?>?, label: String): Any = when (method.name) {
        "equals" -> self === args?.get(0)
        "hashCode" -> System.identityHashCode(self)
        else -> label
    }

    private fun value(type: Class<*>, text: String): Any? = when (type) {
        String::class.java -> text.takeUnless { it == "null" }
        Int::class.java -> text.toInt()
        Long::class.java -> text.toLong()
        Double::class.java -> text.toDouble()
        Boolean::class.java -> text.toBooleanStrict()
        else -> error("no console form for ${type.simpleName}")
    }

    /**
     * Builds a form from its leading constructor parameters through the constructor Kotlin adds
     * for defaults (the parameters, a mask of those left to their defaults, a marker).
     */
    private fun form(type: Class<*>, args: List<String>): Any {
        val ctor = type.declaredConstructors.firstOrNull { it.parameterTypes.lastOrNull()?.name == DEFAULTS_MARKER }
            ?: error("no console form for ${type.simpleName}")
        val params = ctor.parameterTypes.dropLast(2)
        require(args.size <= params.size) { "${type.simpleName} takes ${params.joinToString { it.simpleName }}" }
        val values = params.mapIndexed { i, p -> if (i < args.size) value(p, args[i]) else ZERO[p] }
        val mask = (args.size until params.size).sumOf { 1 shl it }
        return ctor.newInstance(*values.toTypedArray(), mask, null)
    }

    private fun <T> onMain(block: () -> T): T = runBlocking(Dispatchers.Main) { block() }

    private companion object {
        val SLOT = Regex("(show|add|hide|remove|clear)(.+)")
        const val DEFAULTS_MARKER = "kotlin.jvm.internal.DefaultConstructorMarker"
        /** The console's parameter types, with the value a defaulted parameter is passed as. */
        val ZERO: Map<Class<*>, Any?> = mapOf(
            String::class.java to null, Int::class.java to 0, Long::class.java to 0L,
            Double::class.java to 0.0, Boolean::class.java to false,
        )
    }
}

/** Strings kept in a properties file, so a stored session survives a restart. */
class PropertiesStore(private val file: File) : KeyValueStore, SecureStore {
    private val properties = Properties().apply { if (file.exists()) file.inputStream().use(::load) }

    @Synchronized override fun get(key: String): String? = properties.getProperty(key)

    @Synchronized override fun put(key: String, value: String) {
        properties.setProperty(key, value)
        save()
    }

    @Synchronized override fun remove(key: String) {
        properties.remove(key)
        save()
    }

    private fun save() {
        file.parentFile?.mkdirs()
        file.outputStream().use { properties.store(it, null) }
    }
}

private fun setting(property: String, env: String, default: String) =
    System.getProperty(property) ?: System.getenv(env) ?: default

/** Words separated by spaces; "..." keeps spaces in one word. */
private fun words(line: String) =
    Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()

private const val HELP = """Commands:
  <screen> <delegate method> [arguments]   e.g. Landing openSignUp; SignUp didSubmitSignUp Ann ann@example.com "pass word"
  screens                                  the live screens and their delegate methods
  fix <lat> <lon>                          the device reports a location fix
  details <id> <name> <detail> <value>     opens Details for that item
  projection                               opens PortfolioProjection
  quit"""

/**
 * Settings (system property, else environment variable): console.apiBaseUrl /
 * CONSOLE_API_BASE_URL (http://127.0.0.1:8080, the backend stand-in), console.dataDir /
 * CONSOLE_DATA_DIR (./data, where the stores keep their files).
 */
fun main() {
    val location = ConsoleLocationController()
    val host = ConsoleHost(
        apiBaseUrl = setting("console.apiBaseUrl", "CONSOLE_API_BASE_URL", "http://127.0.0.1:8080"),
        dataDir = File(setting("console.dataDir", "CONSOLE_DATA_DIR", "data")),
        locationController = location,
        purchasesController = UnpaidPurchasesController(),
    )
    host.start()
    println(HELP)
    while (true) {
        val words = words(readlnOrNull() ?: break)
        try {
            when (words.firstOrNull()) {
                null -> Unit
                "quit" -> break
                "screens" -> host.screens().forEach(::println)
                "fix" -> runBlocking(Dispatchers.Main) { location.deliverFix(words[1].toDouble(), words[2].toDouble()) }
                    .let { println(if (it) "fix delivered" else "fix not delivered: location updates are off") }
                "details" -> host.openDetails(Item(words[1], words[2], words[3], words[4]))
                "projection" -> host.openProjection()
                else -> host.call(words[0], words.getOrNull(1) ?: error("usage: <screen> <method> [arguments]"), words.drop(2))
            }
        } catch (e: Exception) {
            println("error: ${e.message ?: e}")
        }
    }
    exitProcess(0)
}
