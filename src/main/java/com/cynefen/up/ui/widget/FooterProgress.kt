package com.cynefen.up.ui.widget

// The name the list screens cast their adapters to: the adapters' FooterSupport.
typealias FooterProgress = FooterSupport
