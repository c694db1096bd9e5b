/*
 * Single view type serving both presenter rendering and router child hosting.
 */
package com.evlevo.sample.budget

interface BudgetView : BudgetViewable, BudgetViewControllable
