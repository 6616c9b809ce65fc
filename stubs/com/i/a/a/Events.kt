// Stand-ins for RxLifecycle's lifecycle events under their short names: com.i.a.a.a_2 is the served
// ActivityEvent and com.i.a.a.b_2 the served FragmentEvent (com.trello.rxlifecycle.android 1.0),
// named here by type aliases since an enum can't be extended.
package com.i.a.a

typealias a_2 = com.trello.rxlifecycle.android.ActivityEvent

typealias b_2 = com.trello.rxlifecycle.android.FragmentEvent
