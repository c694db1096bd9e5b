package com.evlevo.sample.root

/**
 * No upward events.
 */
interface RootListener
