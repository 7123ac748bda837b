// Part of the backend stand-in (see Backend): the paths of the mine tab (sign-in, credit, membership, gifts centre, cash-out, settings).
package backend;

class MineApi {

    MineApi(Backend backend) {
    }
}
