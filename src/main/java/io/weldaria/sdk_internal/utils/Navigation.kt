/*
 * Navigation helpers that call NavController navigation only when it can go through: the action
 * must exist on the current destination and its target must be found from the current graph, and
 * fragment-bound calls also need the fragment still added.
 */
package io.weldaria.sdk_internal.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

inline fun NavController.navigateSafely(
    directions: NavDirections,
    fragment: Fragment? = null
) {


    // No matching action on the current destination means a silent return.
    val action = currentDestination?.getAction(directions.actionId) ?: return

    // Find destination
    val destId = action.destinationId.orZero()
    // A graph searches its own nodes; a plain destination searches its parent graph.
    val currentNode = currentDestination as? NavGraph ?: currentDestination?.parent

    // A destination id of 0, from a null id, skips navigation.
    if (destId != 0 && currentNode?.findNode(destId) != null) {

        if (fragment != null) {
            fragment.isAdded.let {
                if (it) {
                    this.navigate(directions.actionId, directions.arguments)
                }
            }
        } else {
            this.navigate(directions.actionId, directions.arguments)
        }


    }
}

internal inline fun NavController.navigateUpSafely(
    fragment: Fragment
) {
    // A detached fragment makes this a no-op.
    if (fragment.isAdded) {
        navigateUp()
    }
}

internal inline fun NavController.popBackStackSafely(
    fragment: Fragment
) {
    if (fragment.isAdded) {
        this.popBackStack()
    }
}

fun Int?.orZero() = this ?: 0
internal inline fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null
) {

    val action = currentDestination?.getAction(resId) ?: return

    // Find destination
    val destId = action.destinationId.orZero()
    val currentNode = currentDestination as? NavGraph ?: currentDestination?.parent

    if (destId != 0 && currentNode?.findNode(destId) != null) {
        if (args != null) {
            navigate(resId, args)
        } else {
            navigate(resId, null)
        }
    }
}
