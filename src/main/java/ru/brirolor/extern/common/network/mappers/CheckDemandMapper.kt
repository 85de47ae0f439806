package ru.brirolor.extern.common.network.mappers
