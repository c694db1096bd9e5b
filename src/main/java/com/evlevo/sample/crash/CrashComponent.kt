/*
 * Exposes the dependency's crash view factory to the builder as a component field.
 */
package com.evlevo.sample.crash

import com.evlevo.Component

class CrashComponent(dependency: CrashDependency) : Component<CrashDependency>(dependency) {
    val viewFactory: CrashViewFactory = dependency.crashViewFactory
}
