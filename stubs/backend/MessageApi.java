// Part of the backend stand-in (see Backend): the paths of the message tab (friend requests, likes, @-me, comments received, friends).
package backend;

class MessageApi {

    MessageApi(Backend backend) {
    }
}
