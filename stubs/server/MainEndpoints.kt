// Stands in for the app's API server (see ApiServer.kt): the main shell's own report, the
// domains the startup line check found unreachable.
package server

object MainEndpoints {
    fun register(server: ApiServer) = with(server) {
        route("/api/report/domain_error") { call ->
            call.state.list("domain_error_reports").add(call.params)
            null
        }
    }
}
