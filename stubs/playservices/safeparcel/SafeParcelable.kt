// Stands in for play-services-basement's SafeParcelable (named by app/common/AppUtils.kt's
// parseParcelable); the build does not serve that library.
package com.google.android.gms.common.internal.safeparcel

import android.os.Parcelable

interface SafeParcelable : Parcelable
