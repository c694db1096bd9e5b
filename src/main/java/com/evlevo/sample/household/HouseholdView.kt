/*
 * One view type serving both the presenter and router contracts.
 */
package com.evlevo.sample.household

interface HouseholdView : HouseholdViewable, HouseholdViewControllable
