// Part of the backend stand-in (see Backend): the paths of the plaza (dynamics, comments, likes, gifts on dynamics).
package backend;

class GroundApi {

    GroundApi(Backend backend) {
    }
}
