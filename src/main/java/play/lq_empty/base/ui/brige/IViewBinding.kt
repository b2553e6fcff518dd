/*
 * Builds a binding by reflection. getBinding climbs from the runtime class until a superclass
 * declaration names a concrete ViewBinding type argument. It then calls that class's static
 * inflate(LayoutInflater) with the activity's inflater, and implementers keep the result in
 * mBinding.
 */
package play.lq_empty.base.ui.brige

import android.app.Activity
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

interface IViewBinding<T : ViewBinding> {
    var mBinding: T?

    /**
     * Inflates the ViewBinding named as a type argument of the nearest generic superclass, through
     * its static inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun getBinding(activity: Activity): T? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val bindingClass = superType.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, activity.layoutInflater) as T
                }
            }
            type = type.superclass
        }
        // Reached when no level names one, for example when the argument is still a type variable,
        // which filterIsInstance drops.
        return null
    }
}
