/*
 * Marks the detail view as a controllable view without adding any members.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.ViewControllable

interface SampleDetailViewControllable : ViewControllable
