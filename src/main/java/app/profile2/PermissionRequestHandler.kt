/*
 * Forwards the permission list to the given requester, always pairing it with the fixed request
 * code 1000.
 */
package app.profile2

class PermissionRequestHandler : Function2<(Int, List<String>?) -> Unit,List<String>, Unit>
{
    override fun invoke(requester: (Int, List<String>?) -> Unit,permissions: List<String>)
    {
        requester(1000, permissions)
    }

    companion object
    {
        @JvmStatic
        val PERMISSION_REQUESTER = PermissionRequestHandler()
    }

}
