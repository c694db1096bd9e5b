/*
 * Exposes the view factory and family service, each read once from the dependency when the
 * component is built.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.Component
import com.evlevo.sample.services.FamilyServiceInterface

class JoinFamilyComponent(dependency: JoinFamilyDependency) : Component<JoinFamilyDependency>(dependency) {
    val viewFactory: JoinFamilyViewFactory = dependency.joinFamilyViewFactory
    val familyService: FamilyServiceInterface = dependency.familyService
}
