// Part of the backend stand-in (see Backend): the paths that several parts of the app call.
package backend;

class CommonApi {

    CommonApi(Backend backend) {
    }
}
