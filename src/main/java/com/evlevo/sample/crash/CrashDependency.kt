/*
 * The crash screen needs only one thing from its parent: a factory for its view.
 */
package com.evlevo.sample.crash

import com.evlevo.Dependency

interface CrashDependency : Dependency {
    val crashViewFactory: CrashViewFactory
}
