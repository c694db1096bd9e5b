package com.evlevo.sample.joinfamily

// One object serves as both the render target and the view controllable.
interface JoinFamilyView : JoinFamilyViewable, JoinFamilyViewControllable
