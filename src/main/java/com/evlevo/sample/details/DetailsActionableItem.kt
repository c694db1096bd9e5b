package com.evlevo.sample.details

import com.evlevo.Interactable

/**
 * What a parent RIB can call on this details subtree — just [Interactable].
 */
interface DetailsActionableItem : Interactable
