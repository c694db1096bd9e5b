/*
 * Contract for building the sign-up unit around a listener supplied by the caller.
 */
package com.evlevo.sample.signup

interface SignUpBuildable { fun build(listener: SignUpListener): SignUpRouting }
