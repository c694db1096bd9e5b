package com.evlevo.sample.budget

/**
 * Communicates with the parent RIB.
 */
interface BudgetListener
