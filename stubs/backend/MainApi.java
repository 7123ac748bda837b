// Part of the backend stand-in (see Backend): the paths of the home tab, sign-up and the main screen.
package backend;

class MainApi {

    MainApi(Backend backend) {
    }
}
