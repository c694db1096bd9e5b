/*
 * Marks the tab's outward listener type, which declares no callbacks.
 */
package com.evlevo.sample.details.tab

interface DetailTabListener
