/*
 * Lists what a parent must supply: a view factory and a family service.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.Dependency
import com.evlevo.sample.services.FamilyServiceInterface

interface JoinFamilyDependency : Dependency {
    val joinFamilyViewFactory: JoinFamilyViewFactory
    val familyService: FamilyServiceInterface
}
