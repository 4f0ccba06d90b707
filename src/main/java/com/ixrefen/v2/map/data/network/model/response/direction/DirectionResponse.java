package com.ixrefen.v2.map.data.network.model.response.direction;

import com.ixrefen.v2.map.data.network.model.Routing;

// answer of RS /Direction: the routes found, read through Routing
public class DirectionResponse extends Routing {
}
