// Stand-in for the install-referrer library's details (served only as an AAR; obfuscated member): the referrer values in a bundle.
package com.android.installreferrer.api

import android.os.Bundle

class ReferrerDetails(@JvmField val a: Bundle)
